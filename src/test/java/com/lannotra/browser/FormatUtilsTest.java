/*
 * Checks two formatting helpers on fixed inputs: rounding bytes to whole mebibytes, and byte
 * counts shown raw below the unit base or scaled to one decimal in 1024 or 1000 steps.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.ads.FormatUtils;

public class FormatUtilsTest {
    @Test
    public void megabytesRoundToWholeMebibytes() {
        // 1572864 is 1.5 × 1048576, so the expected "2" means halves round up.
        assertEquals("2", FormatUtils.formatMegabytes(1572864));
        assertEquals("0", FormatUtils.formatMegabytes(500000));
    }

    @Test
    public void bytesUseBinaryOrSiUnits() {
        assertEquals("999 B", FormatUtils.formatBytes(999, true));
        assertEquals("1023 B", FormatUtils.formatBytes(1023, false));
        assertEquals("1.5 KiB", FormatUtils.formatBytes(1536, false));
        assertEquals("1.5 kB", FormatUtils.formatBytes(1536, true));
        assertEquals("1.0 MiB", FormatUtils.formatBytes(1048576, false));
        assertEquals("1.0 MB", FormatUtils.formatBytes(1000000, true));
    }
}
