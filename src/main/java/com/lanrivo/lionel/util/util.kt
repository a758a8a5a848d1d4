/*
 * Declares an empty class, util, with no members or behavior.
 */
package com.lanrivo.lionel.util

class util
