// Stand-in for Fabric Loader's API (host): the main entrypoint a mod names in fabric.mod.json.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
