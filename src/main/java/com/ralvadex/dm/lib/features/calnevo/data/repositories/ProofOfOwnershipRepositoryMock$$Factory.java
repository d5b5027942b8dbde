/*
 * Toothpick factory for the mock repository. The mock has no dependencies, so the scope is never
 * queried and each call returns a fresh mock.
 */
package com.ralvadex.dm.lib.features.calnevo.data.repositories;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link ProofOfOwnershipRepositoryMock}.
 */
public final class ProofOfOwnershipRepositoryMock$$Factory implements Factory<ProofOfOwnershipRepositoryMock> {
  @Override
  public ProofOfOwnershipRepositoryMock createInstance(Scope scope) {
    ProofOfOwnershipRepositoryMock proofOfOwnershipRepositoryMock = new ProofOfOwnershipRepositoryMock();
    return proofOfOwnershipRepositoryMock;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Unscoped and not a singleton, so each injected mock keeps its own simulated state.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
