/** The tests and the start draw text for real, as on a phone. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.rendalia.android.widget;

import org.robolectric.annotation.GraphicsMode;
