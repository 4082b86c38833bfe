/*
 * Holds two custom permission names as string constants under a nested permission class, so code
 * can refer to them by field.
 */
package com.nornelor.jlwzq.vivo;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.nornelor.jlwzq.vivo.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.nornelor.jlwzq.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
