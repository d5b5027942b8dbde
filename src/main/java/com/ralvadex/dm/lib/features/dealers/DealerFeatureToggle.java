/*
 * Feature toggle for the dealers section that exposes typed toggles for its news, services and
 * shop subsections plus a contacts section. With a JSON config it maps each parsed section to its
 * typed toggle by title. Without one it enables dealers and installs a default list of news,
 * services, contacts and shop. create picks the constructor based on whether the config is null.
 */
package com.ralvadex.dm.lib.features.dealers;

import com.ralvadex.dm.lib.commons.config.FeatureToggle;
import com.ralvadex.dm.lib.commons.config.NewsFeatureToggle;
import com.ralvadex.dm.lib.commons.config.ServicesFeatureToggle;
import com.ralvadex.dm.lib.commons.config.ShopFeatureToggle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DealerFeatureToggle extends FeatureToggle {
  /**
   * Field initializers run before the constructor body, so these defaults built from null exist
   * before init replaces them or puts them in the default list.
   */
  private NewsFeatureToggle newsToggle = NewsFeatureToggle.create(null);
  private ServicesFeatureToggle servicesToggle = ServicesFeatureToggle.create(null);
  private ShopFeatureToggle shopToggle = ShopFeatureToggle.create(null);

  private DealerFeatureToggle() {
    super("dealers", true);
    init();
  }

  private DealerFeatureToggle(JSONObject config) {
    super(config, "dealers");
    init();
  }

  private void init() {
    // Sections with other titles are ignored, and a subsection absent from the config keeps its
    // null-built default toggle.
    if (getSections() != null){
      for (FeatureToggle section: getSections()) {
        // A section whose title is null makes this string switch throw NullPointerException.
        switch (section.getTitle()){
          case "news":
            newsToggle = NewsFeatureToggle.create(section);
            break;
          case "services":
            servicesToggle = ServicesFeatureToggle.create(section);
            break;
          case "contacts":
            // contacts is read directly from the sections list
            break;
          case "shop":
            shopToggle = ShopFeatureToggle.create(section);
            break;
        }
      }
    } else {
      // The default list holds the same toggle objects that the getters return, so the sections
      // and the getters agree.
      List<FeatureToggle> sects = new ArrayList<>();
      sects.add(newsToggle);
      sects.add(servicesToggle);
      sects.add(new FeatureToggle("contacts", true));
      sects.add(shopToggle);
      setSections(sects);
    }
  }

  public static DealerFeatureToggle create(JSONObject config) {
    if (config != null){
      return new DealerFeatureToggle(config);
    } else {
      return new DealerFeatureToggle();
    }
  }

  /**
   * Looks contacts up by title in the sections list, which covers both a parsed section and the
   * default entry added by init.
   */
  public FeatureToggle getContactsToggle(){
    return getSection("contacts");
  }

  public NewsFeatureToggle getNewsToggle() {
    return newsToggle;
  }

  public ServicesFeatureToggle getServicesToggle() {
    return servicesToggle;
  }

  public ShopFeatureToggle getShopToggle() {
    return shopToggle;
  }
}
