/*
 * Three levels of connection protection, from none up to privacy with integrity.
 */
package net;

public enum SecurityLevel {
    NONE,
    INTEGRITY,
    PRIVACY_AND_INTEGRITY
}
