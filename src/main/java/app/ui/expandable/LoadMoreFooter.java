/*
 * Lets Java callers of LoadMoreFooter leave out arguments: each DefaultImpls helper reads bit 0 of
 * the mask to pick the default and then calls the footer.
 */
package app.ui.expandable;

import codec.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface LoadMoreFooter {
    
    void loadMoreEnd (boolean gone);
    
    void loadMoreFail ();
    
    void loadMoreComplete ();
    
    void setLoadMoreEnabled (boolean enabled);
    
    void setOnLoadMoreListener (@Nullable Function1<? super LoadMoreFooter, Unit> listener);
    
    /**
     * Default-argument helpers: bit 0 of the mask selects the default value.
     */
    final class DefaultImpls {
        /**
         * A non-null handler is refused with an UnsupportedOperationException before the footer is
         * touched.
         */
        public static void loadMoreEnd (LoadMoreFooter footer, boolean gone, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // For example, mask 1 with gone true still ends in loadMoreEnd(false).
                if ((mask & 1) != 0) {
                    gone = false;
                }
                
                footer.loadMoreEnd(gone);
            }
        }
        
        public static void setOnLoadMoreListener (LoadMoreFooter footer, Function1 listener, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // With bit 0 set, any listener passed in is dropped and the footer's listener is
                // cleared. Mask 0 passes the listener through unchanged.
                if ((mask & 1) != 0) {
                    listener = null;
                }
                
                footer.setOnLoadMoreListener(listener);
            }
        }
    }
}
