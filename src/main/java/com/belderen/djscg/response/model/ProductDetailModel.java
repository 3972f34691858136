/*
 * An empty class: it declares no fields or methods and carries no data.
 */
package com.belderen.djscg.response.model;

public class ProductDetailModel
{
}
