/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.melvora.ytky.bean;

import java.io.Serializable;

public class UserRegisterBean implements Serializable {
}
