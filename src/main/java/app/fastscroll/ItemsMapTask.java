package app.fastscroll;

import java.util.ArrayList;
import java.util.List;

import a3.g_2;
import z2.a_2;

/**
 * Mapping runs again on every call to a(), so results are never cached.
 */
public final class ItemsMapTask extends g_2 implements a_2 {
    public final Object items;
    public final TextIndicatorFactory mapper;

    public ItemsMapTask(ArrayList arrayList, TextIndicatorFactory textIndicatorFactory, TextIndicatorFactory unusedFactory) {
        super(0);
        this.items = arrayList;
        this.mapper = textIndicatorFactory;
    }

    @Override
    public final Object a() {
        // items is stored as Object but must be a List, or this cast fails.
        List list = (List) this.items;
        TextIndicatorFactory textIndicatorFactory = this.mapper;
        return textIndicatorFactory.createTextIndicator(list);
    }
}
