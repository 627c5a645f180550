/*
 * Declares an `Application` subclass that adds nothing to the base class.
 */
package com.bravazo.film;

import android.app.Application;

public class BioskopApp  extends Application{
}
