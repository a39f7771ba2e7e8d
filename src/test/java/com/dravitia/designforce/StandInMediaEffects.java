// Stands in for the GL side of android.media.effect, which cannot run under Robolectric (its filter
// framework needs a live EGL context; see StandInGLSurfaceView): an EffectContext is made without
// one, and a single-filter effect (brightness, contrast, greyscale, saturation, sepia) is made and
// takes its parameters as the real one does, but applying it draws nothing. Robolectric shadows,
// named in robolectric.properties.
package com.dravitia.designforce;

import android.media.effect.EffectContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

public final class StandInMediaEffects {
    private StandInMediaEffects() {
    }

    @Implements(EffectContext.class)
    public static class Context {
        @Implementation
        protected static EffectContext createWithCurrentGlContext() {
            return ReflectionHelpers.callConstructor(EffectContext.class);
        }
    }

    @Implements(className = "android.media.effect.SingleFilterEffect")
    public static class SingleFilterEffect {
        @Implementation
        protected void apply(int inputTexId, int width, int height, int outputTexId) {
        }
    }
}
