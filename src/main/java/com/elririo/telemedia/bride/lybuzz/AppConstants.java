/*
 * Empty final class with no members, so it holds nothing and cannot be subclassed.
 */
package com.elririo.telemedia.bride.lybuzz;

public final class AppConstants {
}
