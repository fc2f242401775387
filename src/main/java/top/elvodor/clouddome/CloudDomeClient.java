/*
 * Client entry point: sets up the popup packet receiver, then draws the popup on every HUD render,
 * ignoring the tick delta.
 */
package top.elvodor.clouddome;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import top.elvodor.clouddome.infotitle.InfoTitleClient;

public class CloudDomeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		InfoTitleClient.init();
		HudRenderCallback.EVENT.register((context, tickDelta) -> InfoTitleClient.render(context));
	}
}
