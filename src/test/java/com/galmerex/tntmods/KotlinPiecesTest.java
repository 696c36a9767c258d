/*
 * Pins down the behaviour of the collection helpers, the integer progression iterator and the
 * combined coroutine context in plain JUnit, with no Android runtime. It checks how
 * optimizeReadOnlyList chooses its result by size and how toMap handles repeated keys. It also
 * checks where the iterator ends, and how a nested CombinedContext answers lookups, removals,
 * size, equality, hashing and toString.
 */
package com.galmerex.tntmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import i.l.CollectionsKt;
import i.m.CombinedContext;
import i.p.IntProgressionIterator;
import kotlin.Pair;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** The collection helpers, the progression iterator and the combined coroutine context. */
public class KotlinPiecesTest {

    @Test
    public void readOnlyListAndMapFromPairs() {
        // An empty list gives back the shared empty list instead of a new object.
        assertSame(kotlin.collections.CollectionsKt.emptyList(), CollectionsKt.optimizeReadOnlyList(new ArrayList<>()));
        // A one-element list becomes a new read-only list, so add throws.
        List<Integer> one = CollectionsKt.optimizeReadOnlyList(new ArrayList<>(Collections.singletonList(7)));
        assertEquals(Collections.singletonList(7), one);
        assertThrows(UnsupportedOperationException.class, () -> one.add(8));
        List<Integer> many = new ArrayList<>(Arrays.asList(1, 2));
        // With two or more elements the same list comes back, not a copy.
        assertSame(many, CollectionsKt.optimizeReadOnlyList(many));

        // The later pair for "a" overwrites the earlier one, so three pairs give two entries and
        // "a" maps to 3.
        Map<String, Integer> map = CollectionsKt.toMap(Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)), new HashMap<>());
        assertEquals(2, map.size());
        assertEquals(3, (int) map.get("a"));
        // A null argument fails at once with NullPointerException.
        assertThrows(NullPointerException.class, () -> CollectionsKt.optimizeReadOnlyList(null));
        assertThrows(NullPointerException.class, () -> CollectionsKt.toMap(Collections.<Pair<String, String>>emptyList(), null));
    }

    @Test
    public void progressionStepsToItsLastElementThenStops() {
        // From 1 to 7 by 3 the iterator yields 1, 4 and 7; 7 is its last element, so next after it
        // throws.
        IntProgressionIterator steps = new IntProgressionIterator(1, 7, 3);
        assertEquals(1, steps.next());
        assertEquals(4, steps.next());
        assertEquals(7, steps.next());
        assertFalse(steps.hasNext());
        assertThrows(NoSuchElementException.class, steps::next);

        // When first equals last there is exactly one element.
        IntProgressionIterator single = new IntProgressionIterator(5, 5, 1);
        assertEquals(5, single.next());
        assertThrows(NoSuchElementException.class, single::next);
        // The iterator is read-only, so remove is unsupported.
        assertThrows(UnsupportedOperationException.class, single::remove);
    }

    @Test
    public void combinedContextFindsRemovesCountsAndComparesItsElements() {
        CoroutineName name = new CoroutineName("name");
        Job job = new JobImpl(null);
        CoroutineDispatcher dispatcher = Dispatchers.getUnconfined();
        // The context nests to the left: ((name, job), dispatcher).
        CombinedContext context = new CombinedContext(new CombinedContext(name, job), dispatcher);

        assertSame(name, context.get(CoroutineName.Key));
        assertSame(job, context.get(Job.Key));
        assertSame(dispatcher, context.get(ContinuationInterceptor.Key));
        // size counts elements, not nesting levels: 3 here.
        assertEquals(3, context.size());
        // Removing the outermost element returns the inner context, while removing a middle one
        // rebuilds the rest as (name, dispatcher).
        assertEquals(new CombinedContext(name, job), context.minusKey(ContinuationInterceptor.Key));
        assertEquals(new CombinedContext(name, dispatcher), context.minusKey(Job.Key));
        // When one of two elements is removed, the remaining element itself comes back, not a
        // wrapper.
        assertSame(job, new CombinedContext(name, job).minusKey(CoroutineName.Key));

        CombinedContext reordered = new CombinedContext(new CombinedContext(dispatcher, job), name);
        // Equality and hashCode depend on which elements are held, not on their nesting order.
        assertEquals(context, reordered);
        assertEquals(context.hashCode(), reordered.hashCode());
        assertNotEquals(context, new CombinedContext(name, job));
        // toString lists the elements innermost first, in the order they were combined.
        assertEquals("[" + name + ", " + job + ", " + dispatcher + "]", context.toString());
    }
}
