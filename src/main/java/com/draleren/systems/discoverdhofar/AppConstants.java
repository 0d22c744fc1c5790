/*
 * Declares an empty final class with no fields or methods.
 */
package com.draleren.systems.discoverdhofar;

public final class AppConstants {
}
