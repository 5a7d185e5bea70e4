/*
 * Subclass of Register_1009_Model that adds only a log tag; everything else is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.Register_1009_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1009 extends Register_1009_Model {
    private static final String TAG = LogUtils.makeLogTag("MDL1009");
}
