package com.rampo.updatechecker.notice;

/**
 * Stand-in for the UpdateChecker library's notice kinds.
 */
public enum Notice {
    DIALOG, NOTIFICATION
}
