package app.cars.viewmodel;

import e.a.y.l_2;

import java.util.List;

/**
 * Stateless mapper shared as a single instance; it sorts the list in place and returns the same
 * list.
 */
public final class ResultListMapper implements l_2 {
  public static final ResultListMapper instance = new ResultListMapper();

  private ResultListMapper() {
  }

  @Override
  public final Object apply(Object it) {
    List cars = (List) it;
    // Mutates the incoming list, so callers must not pass an immutable list.
    VehicleUsersController.sortByAccessType(cars);
    return cars;
  }
}
