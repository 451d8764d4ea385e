/*
 * Single entry point for Kotlin set helpers. Every public method here is static, passes its
 * arguments unchanged to one of three helper classes (SetsKt__SetsKt, SetsKt__SetsJVMKt or
 * SetsKt___SetsKt), and returns that call's result. No state is held, so calls can come in any
 * order.
 */
package kotlin.collections;

import java.util.HashSet;
import java.util.Set;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class SetsKt extends SetsKt___SetsKt {

    /**
     * Private so the class serves only as a holder of static helpers.
     */
    private SetsKt() {}

    @NotNull
    public static final <T> Set<T> emptySet() {
        return SetsKt__SetsKt.emptySet();
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final <E> Set<E> createSetBuilder(int i) {
        // Pairs with build below: the set from createSetBuilder is filled first, then passed to
        // build, which returns it read-only.
        return SetsKt__SetsJVMKt.createSetBuilder(i);
    }

    @NotNull
    public static final <T> Set<T> setOf(@NotNull T... elements) {

        return SetsKt__SetsKt.setOf(elements);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final <E> Set<E> build(@NotNull Set<E> set) {
        return SetsKt__SetsJVMKt.build(set);
    }

    @NotNull
    public static final <T> Set<T> setOf(T element) {
        return SetsKt__SetsJVMKt.setOf(element);
    }

    @NotNull
    public static final <T> Set<T> mutableSetOf(@NotNull T... elements) {

        return SetsKt__SetsKt.mutableSetOf(elements);
    }

    @NotNull
    public static final <T> HashSet<T> hashSetOf(@NotNull T... elements) {

        return SetsKt__SetsKt.hashSetOf(elements);
    }

    @NotNull
    public static final <T> Set<T> optimizeReadOnlySet(@NotNull Set<? extends T> receiver) {

        // In the Kotlin library, a set of size zero becomes emptySet, size one becomes a
        // singleton, and larger sets come back unchanged.
        return SetsKt__SetsKt.optimizeReadOnlySet(receiver);
    }

    @NotNull
    public static final <T> Set<T> minus(@NotNull Set<? extends T> receiver, T element) {

        return SetsKt___SetsKt.minus(receiver, element);
    }

    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> receiver, @NotNull Iterable<? extends T> elements) {

        return SetsKt___SetsKt.plus(receiver, elements);
    }

    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> receiver, T element) {

        return SetsKt___SetsKt.plus(receiver, element);
    }
}
