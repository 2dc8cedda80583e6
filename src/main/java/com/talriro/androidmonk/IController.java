package com.talriro.androidmonk;

/**
 * An external game controller. The game keeps a field of this type but uses none here.
 */
public interface IController {
}
