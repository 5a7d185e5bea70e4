/*
 * Extends EspionageAll_1195_Model unchanged and declares no members of its own.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageAll_1195_Model;

public class EspionageAllBaseModel extends EspionageAll_1195_Model {

}
