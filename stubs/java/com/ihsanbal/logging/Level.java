// Stand-in for com.ihsanbal.logging (not served here): how much of a request is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
