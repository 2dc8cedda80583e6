package com.talriro.androidmonk;

/**
 * A high-score manager the application could share scores through. The game keeps a field of
 * this type but uses none here.
 */
public interface IHighScore {
}
