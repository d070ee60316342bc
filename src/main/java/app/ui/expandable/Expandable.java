package app.ui.expandable;

import codec.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface Expandable {
    
    void expand (boolean animated);
    
    void collapse ();
    
    void reset ();
    
    void setAnimated (boolean animated);
    
    void setOnChangedListener (@Nullable Function1<? super Expandable, Unit> listener);
    
    /**
     * Default-argument helpers: bit 0 of the mask selects the default value.
     */
    final class DefaultImpls {
        public static void expand (Expandable expandable, boolean animated, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if ((mask & 1) != 0) {
                    animated = false;
                }
                
                expandable.expand(animated);
            }
        }
        
        public static void setOnChangedListener (Expandable expandable, Function1 listener, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if ((mask & 1) != 0) {
                    listener = (Function1) null;
                }
                
                expandable.setOnChangedListener(listener);
            }
        }
    }
}
