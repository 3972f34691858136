// Stand-in for the GrowingIO SDK's marker annotation (com.growingio.android.sdk.instrumentation.Instrumented),
// which no registry serves. It marks classes and methods the GrowingIO build plugin rewrote; it has no effect.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
