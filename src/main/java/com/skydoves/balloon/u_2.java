/*
 * An interface with one method, b(), which takes nothing and returns nothing.
 */
package com.skydoves.balloon;

public interface u_2 {
    void b();
}
