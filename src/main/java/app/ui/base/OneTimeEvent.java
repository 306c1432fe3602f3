/*
 * Wraps a value so that getContentIfNotHandled returns it on the first call and null on every
 * later call. peekContent always returns the value.
 */
package app.ui.base;

public class OneTimeEvent<T> {
   private final T content;
   private boolean hasBeenHandled;

   public OneTimeEvent(T content) {
      this.content = content;
   }

   public final T getContentIfNotHandled() {
      Object result;
      if (this.hasBeenHandled) {
         result = null;
      } else {
         // The flag is set on the first read, so a second caller gets null even if the content
         // itself was null.
         this.hasBeenHandled = true;
         result = this.content;
      }

      return (T)result;
   }

   public final T peekContent() {
      return this.content;
   }
}
