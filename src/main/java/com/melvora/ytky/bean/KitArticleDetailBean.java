package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * Declares no fields: the screen reads nothing from the detail yet.
 */
public class KitArticleDetailBean implements Serializable {
}
