/*
 * Drawable wrapper that forwards jumpToCurrentState to the wrapped drawable, a Drawable method
 * that exists from API 11. A WrappedDrawableState built from its state is returned when a constant
 * state is needed.
 */
package FenleRen;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

@TargetApi(11)
public class StateWrapperDrawable extends StateDrawable {
   public StateWrapperDrawable(Drawable drawable) {
      super(drawable);
   }

   StateWrapperDrawable(TintedConstantState state, Resources resources) {
      super(state, resources);
   }

   @Override
   public void jumpToCurrentState() {
      this.drawable.jumpToCurrentState();
   }

   @Override
   TintedConstantState createConstantState() {
      return new WrappedDrawableState(this.state);
   }
}
