/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.zenroria.commonlibrary.utils;

public class DataBaseUtil {
}
