package immersion;

import com.gyf.immersionbar.lLiILLu4e28_2;

import org.jetbrains.annotations.Nullable;

public interface ImmersionHost {
    @Nullable
    lLiILLu4e28_2 getImmersionBar();

    void setImmersionBar(@Nullable lLiILLu4e28_2 immersionBar);
}
