package com.zenroria.commonlibrary.patternlocker.helper;

/**
 * A simple callback interface.
 */
public interface PatternCallBack {
    /**
     * Handed to savePattern; carries a success flag and a message.
     */
    void onSavePatternResult(boolean isSuccess, String message);
}
