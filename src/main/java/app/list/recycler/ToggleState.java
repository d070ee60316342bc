/*
 * Holds an immutable pair of a count and an on/off flag with value equality, so instances with
 * equal fields compare and hash alike; copy builds a variant that can keep chosen fields of an
 * existing state.
 */
package app.list.recycler;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import codec.StringDecoder;

/**
 * 不可变的计数与开关状态。
 */
public final class ToggleState implements Serializable {
    public final int count;
    public final boolean enabled;

    public ToggleState(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public final int count() {
        return count;
    }

    public final boolean enabled() {
        return enabled;
    }

    /**
     * 复制状态；mask 的第 1 位保留原 count，第 2 位保留原 enabled。
     */
    public static ToggleState copy(ToggleState state, int count, boolean enabled, int mask, Object unused) {
        // Bit 1 keeps the old count and bit 2 the old flag: with mask 1, copying state (5, true)
        // with arguments 9 and false gives (5, false).
        int newCount = (mask & 1) != 0 ? state.count : count;
        boolean newEnabled = (mask & 2) != 0 ? state.enabled : enabled;
        return new ToggleState(newCount, newEnabled);
    }

    /**
     * Ignores this instance's fields and builds a fresh state from the arguments alone.
     */
    @NotNull
    public final ToggleState create(int count, boolean flag) {
        return new ToggleState(count, flag);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(count)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(enabled).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Combines count then enabled, for example count 2 and enabled true give 2*31+1 = 63,
        // using the same fields that equals compares.
        int result = Integer.hashCode(count);
        return result * 31 + (enabled ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another ToggleState with both fields equal counts as equal; null or any other type
        // returns false.
        if (obj != null && (obj instanceof ToggleState)) {
            final ToggleState other = (ToggleState) obj;
            if (count != other.count) {
                return false;
            }
            if (enabled != other.enabled) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getCount() {
        return count;
    }
}
