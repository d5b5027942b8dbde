/*
 * Dealer feature component with a shared default page size, built by DealerComponentFactory from
 * six dependencies supplied by the scope.
 */
package com.ralvadex.dm.lib.features.dealers;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.search.dealers.SearchRepository;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

public class DealerComponent {

  /**
   * Public, static and not final, so any code can change the page size for every reader of this
   * field; it starts at 10.
   */
  public static int DEFAULT_PAGE_SIZE = 10;

  static {
    Integer[] okCodes = {1, 2, 3, 4, 5, 6, 7};
  }

  public DealerComponent(DealersRepository st,
                         AuthSession authSession,
                         SearchRepository searchRepository,
                         NscRepository nscRepository,
                         CarDataSource carDataSource,
                         AuthRepo authRepo) {
  }
}
