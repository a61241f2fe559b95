package com.melvora.ytky.bean;

import java.io.Serializable;

/**
 * The desk-mate rules as HTML.
 */
public class DeskRuleBean implements Serializable {

    private String ruleContent;

    public String getRuleContent() {
        return ruleContent;
    }
}
