/*
 * An empty interface with no methods, usable only as a type.
 */
package com.skydoves.balloon;

public interface x_2 {
}
