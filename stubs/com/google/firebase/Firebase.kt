// Stand-in for Firebase (com.google.firebase; not served here, its servers can't be reached).
package com.google.firebase

/** The entry point that Firebase's extensions hang on. */
object Firebase
