/*
 * Puts off turning a list of items into indicators until invoke is called. invoke then hands the
 * stored list to the stored TextIndicatorFactory and returns its result.
 */
package app.fastscroll;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Mapping runs again on every call to invoke(), so results are never cached.
 */
public final class ItemsMapTask extends Lambda implements Function0 {
    public final Object items;
    public final TextIndicatorFactory mapper;

    /**
     * Only the first factory is kept, and the list is stored as an Object and cast back to List in
     * invoke.
     */
    public ItemsMapTask(ArrayList arrayList, TextIndicatorFactory textIndicatorFactory, TextIndicatorFactory unusedFactory) {
        super(0);
        this.items = arrayList;
        this.mapper = textIndicatorFactory;
    }

    @Override
    public final Object invoke() {
        List list = (List) this.items;
        TextIndicatorFactory textIndicatorFactory = this.mapper;
        return textIndicatorFactory.invoke(list);
    }
}
