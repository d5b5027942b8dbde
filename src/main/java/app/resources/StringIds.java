/*
 * Gives nine string ids a second class to be read from. Each is assigned from the ResourceIds
 * field of the identical name, so both hold the same number once the classes are initialized.
 */
package app.resources;

/**
 * String resource ids under a second name; each is the ResourceIds entry of the same name.
 */
public final class StringIds {

  public static final int news_special_offer = ResourceIds.news_special_offer;

  public static final int proof_of_ownership_confirmed = ResourceIds.proof_of_ownership_confirmed;

  public static final int proof_of_ownership_not_confirmed = ResourceIds.proof_of_ownership_not_confirmed;

  public static final int proof_of_ownership_notification_title = ResourceIds.proof_of_ownership_notification_title;

  public static final int proof_of_ownership_notification_title_expired = ResourceIds.proof_of_ownership_notification_title_expired;

  /**
   * The name must match the ResourceIds field letter for letter, and renaming either side breaks
   * compilation.
   */
  public static final int proof_owhership_car_connected = ResourceIds.proof_owhership_car_connected;

  public static final int proof_ownership_description = ResourceIds.proof_ownership_description;

  public static final int proof_ownership_description_not_owner = ResourceIds.proof_ownership_description_not_owner;

  public static final int proof_ownership_title_not_owner = ResourceIds.proof_ownership_title_not_owner;

}
