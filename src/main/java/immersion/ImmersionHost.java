/*
 * Lets an implementer hold a nullable ImmersionBar that callers read and replace.
 */
package immersion;

import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public interface ImmersionHost {
    @Nullable
    ImmersionBar getImmersionBar();

    void setImmersionBar(@Nullable ImmersionBar immersionBar);
}
