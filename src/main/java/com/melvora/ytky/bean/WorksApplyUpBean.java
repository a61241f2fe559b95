package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Declares no fields: only the arrival of a result matters.
 */
public class WorksApplyUpBean implements Serializable {
}
