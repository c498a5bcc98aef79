package app.cache.engine;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {

    @Test
    public void crossFadeFactoryPicksItsTransition() {
        CrossFadeFactory factory = new CrossFadeFactory(300, true);
        assertSame(NoTransition.INSTANCE, factory.build(DataSource.MEMORY_CACHE));
        Transition strategy = factory.build(DataSource.REMOTE);
        assertTrue(strategy instanceof CrossFadeTransition);
        assertSame(strategy, factory.build(DataSource.LOCAL));
    }
}
