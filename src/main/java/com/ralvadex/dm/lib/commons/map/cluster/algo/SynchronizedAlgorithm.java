/*
 * Delegates every call to the wrapped algorithm. Additions take the write lock; reads and
 * clustering take the read lock. Several getClusters calls can therefore run together, while an
 * addItems call waits for all of them.
 */
package com.ralvadex.dm.lib.commons.map.cluster.algo;

import com.ralvadex.dm.lib.commons.map.cluster.Cluster;
import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Wraps an algorithm so that items are changed and clusters computed under one read/write lock.
 */
public class SynchronizedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    private final Algorithm<T> algorithm;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public SynchronizedAlgorithm(Algorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public void addItems(Collection<T> items) {
        // The lock is taken before try, so unlock runs only when the lock was acquired.
        lock.writeLock().lock();
        try {
            algorithm.addItems(items);
        } finally {
            lock.writeLock().unlock();
        }
    }


    @Override
    public Collection<T> getItems() {
        lock.readLock().lock();
        try {
            // The lock covers only the call; the caller reads the returned collection after the
            // lock is released.
            return algorithm.getItems();
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        lock.readLock().lock();
        try {
            return algorithm.getClusters(zoom);
        } finally {
            lock.readLock().unlock();
        }
    }
}
