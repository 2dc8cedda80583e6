package com.talriro.androidmonk;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Name is prefixed with the app package, keeping it unique per app.
         */
        public static final String C2D_MESSAGE="com.talriro.androidmonk.permission.C2D_MESSAGE";
    }
}
