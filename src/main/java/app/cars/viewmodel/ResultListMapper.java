/*
 * Stateless Rx function, shared through one static instance, that casts its input to a List, hands
 * it to VehicleUsersController.sortByAccessType and returns that same list.
 */
package app.cars.viewmodel;

import io.reactivex.functions.Function;

import java.util.List;

public final class ResultListMapper implements Function {
  public static final ResultListMapper instance = new ResultListMapper();

  private ResultListMapper() {
  }

  @Override
  public final Object apply(Object it) {
    List cars = (List) it;
    VehicleUsersController.sortByAccessType(cars);
    return cars;
  }
}
