/*
 * Returning false from isManifestParsingEnabled makes Glide skip modules declared in the manifest.
 */
package com.lannotra.browser;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-level Glide module.
 */
@GlideModule
public class SampleGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
