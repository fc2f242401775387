/*
 * Registers four server commands through CommandRegistrationCallback. infotitle sends a popup to
 * selected players, createinfostyle builds and saves a named color style, styleshow previews a
 * popup to the caller, and stylesave replies with a confirmation. Popups go through
 * InfoTitleNetworking.sendTitle, which turns the style name into colors, and styles are stored by
 * InfoTitleManager.saveStyle. In message arguments the two characters backslash and n become real
 * newlines, which the client splits into separate lines.
 */
package top.elvodor.clouddome.infotitle;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class InfoTitleCommand {
    /**
     * A relative path, resolved against the working directory, inside the folder InfoTitleManager
     * uses for style JSON files.
     */
    private static final Path CSS_DIR = Paths.get("config/clouddome/styles/css");

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Needs permission level 2. It accepts three forms: entity and message; entity,
            // message and time; or entity, message, time and style. The shorter forms default to
            // 2500 ms and the info style.
            dispatcher.register(class_2170.method_9247("infotitle")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("entity", class_2186.method_9308())
                            .then(class_2170.method_9244("message", StringArgumentType.string())
                                    .executes(ctx -> {
                                        // The selector is resolved to players, so it cannot target
                                        // other entities.
                                        Collection<class_3222> targets = class_2186.method_9312(ctx, "entity");
                                        String msg = StringArgumentType.getString(ctx, "message");
                                        sendTitleToPlayers(targets, msg, 2500, "info");
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§a已发送弹窗"), false);
                                        return 1;
                                    })
                                    .then(class_2170.method_9244("time", IntegerArgumentType.integer(100, 10000))
                                            .executes(ctx -> {
                                                Collection<class_3222> targets = class_2186.method_9312(ctx, "entity");
                                                String msg = StringArgumentType.getString(ctx, "message");
                                                // Brigadier limits time to 100–10000, and the client
                                                // reads it as milliseconds.
                                                int time = IntegerArgumentType.getInteger(ctx, "time");
                                                sendTitleToPlayers(targets, msg, time, "info");
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§a已发送弹窗"), false);
                                                return 1;
                                            })
                                            .then(class_2170.method_9244("style", StringArgumentType.word())
                                                    .executes(ctx -> {
                                                        Collection<class_3222> targets = class_2186.method_9312(ctx, "entity");
                                                        String msg = StringArgumentType.getString(ctx, "message");
                                                        int time = IntegerArgumentType.getInteger(ctx, "time");
                                                        String style = StringArgumentType.getString(ctx, "style");
                                                        // Only this form checks the style first, returning 0
                                                        // with an error before sending anything. Without
                                                        // this check, sendTitle would quietly fall back to
                                                        // info.
                                                        if (!InfoTitleManager.styleExists(style)) {
                                                            ctx.getSource().method_9213(class_2561.method_43470("§c样式不存在: " + style));
                                                            return 0;
                                                        }
                                                        sendTitleToPlayers(targets, msg, time, style);
                                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§a已发送弹窗"), false);
                                                        return 1;
                                                    })
                                            )
                                    )
                            )
                    )
            );

            // Needs level 3, and all four arguments are required. name is a single word because it
            // becomes a file name.
            dispatcher.register(class_2170.method_9247("createinfostyle")
                    .requires(source -> source.method_9259(3))
                    .then(class_2170.method_9244("name", StringArgumentType.word())
                            .then(class_2170.method_9244("progressRGB", StringArgumentType.string())
                                    .then(class_2170.method_9244("backgroundRGB", StringArgumentType.string())
                                            .then(class_2170.method_9244("isCss", BoolArgumentType.bool())
                                                    .executes(ctx -> {
                                                        String name = StringArgumentType.getString(ctx, "name");
                                                        String progStr = StringArgumentType.getString(ctx, "progressRGB");
                                                        String bgStr = StringArgumentType.getString(ctx, "backgroundRGB");
                                                        boolean isCss = BoolArgumentType.getBool(ctx, "isCss");

                                                        // Both colors are parsed before any file is touched,
                                                        // so a bad color leaves the disk unchanged.
                                                        int progColor, bgColor;
                                                        try {
                                                            progColor = parseColor(progStr);
                                                            bgColor = parseColor(bgStr);
                                                        } catch (NumberFormatException e) {
                                                            ctx.getSource().method_9213(class_2561.method_43470("§c颜色格式错误，请使用 #RRGGBB 或 0xRRGGBB"));
                                                            return 0;
                                                        }

                                                        InfoTitleManager.StyleConfig config = new InfoTitleManager.StyleConfig();
                                                        config.name = name;
                                                        config.progressColor = progColor;
                                                        config.backgroundColor = bgColor;
                                                        config.isCss = isCss;

                                                        // For CSS styles a fixed template is written,
                                                        // replacing any file with the same name, and its
                                                        // path is recorded. cssContent keeps its empty
                                                        // default, so the CSS text is never sent to clients.
                                                        if (isCss) {
                                                            try {
                                                                Files.createDirectories(CSS_DIR);
                                                                Path cssPath = CSS_DIR.resolve(name + ".css");
                                                                String cssTemplate = ".prg { animation: progress 2s linear; } .bg { animation: fade 0.5s; }";
                                                                Files.writeString(cssPath, cssTemplate);
                                                                config.cssPath = cssPath.toString();
                                                                // The editor is launched on the machine running the
                                                                // server process, not on the player's client.
                                                                openEditor(cssPath.toFile());
                                                            } catch (IOException e) {
                                                                ctx.getSource().method_9213(class_2561.method_43470("§c创建 CSS 文件失败: " + e.getMessage()));
                                                                return 0;
                                                            }
                                                        } else {
                                                            // cssPath keeps its empty constructor default here.
                                                            config.cssContent = "";
                                                        }

                                                        // saveStyle writes the JSON file and only then
                                                        // registers the style in memory. A failed write
                                                        // therefore leaves it unregistered, and an existing
                                                        // style with the same name is replaced.
                                                        try {
                                                            InfoTitleManager.saveStyle(config);
                                                            ctx.getSource().method_9226(() -> class_2561.method_43470("§a样式 " + name + " 已创建"), false);
                                                            return 1;
                                                        } catch (IOException e) {
                                                            ctx.getSource().method_9213(class_2561.method_43470("§c保存样式失败: " + e.getMessage()));
                                                            return 0;
                                                        }
                                                    })
                                            )
                                    )
                            )
                    )
            );

            // There is no requires clause, so any source may run it. showPreview still needs a
            // player.
            dispatcher.register(class_2170.method_9247("styleshow")
                            .executes(ctx -> {
                                // With no arguments, a built-in test message is shown for 2500 ms.
                                showPreview(ctx.getSource(), "这是一条测试消息", 2500);
                                return 1;
                            })
                            .then(class_2170.method_9244("msg", StringArgumentType.string())
                                    .executes(ctx -> {
                                        String msg = StringArgumentType.getString(ctx, "msg");
                                        showPreview(ctx.getSource(), msg, 2500);
                                        return 1;
                                    })
                                    .then(class_2170.method_9244("time", IntegerArgumentType.integer(100, 10000))
                                            .executes(ctx -> {
                                                String msg = StringArgumentType.getString(ctx, "msg");
                                                int time = IntegerArgumentType.getInteger(ctx, "time");
                                                showPreview(ctx.getSource(), msg, time);
                                                return 1;
                                            })
                                    )
                            )
            );

            dispatcher.register(class_2170.method_9247("stylesave")
                    .requires(source -> source.method_9259(3))
                    .executes(ctx -> {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§a样式已保存到服务器配置"), false);
                        return 1;
                    })
            );
        });
    }

    private static void sendTitleToPlayers(Collection<class_3222> players, String msg, int time, String style) {
        // The conversion is done once before the loop, so every target gets the same string. For
        // example, a\nb is shown as two lines.
        String processed = msg.replace("\\n", "\n");
        for (class_3222 player : players) {
            InfoTitleNetworking.sendTitle(player, processed, time, style);
        }
    }

    /**
     * Accepts #RRGGBB, 0xRRGGBB or plain hex, and forces alpha opaque by OR-ing with 0xFF000000,
     * so #55FFFF becomes 0xFF55FFFF. Non-hex text or an uppercase 0X prefix throws
     * NumberFormatException, which the caller reports. So does an eight-digit value above
     * 7FFFFFFF.
     */
    private static int parseColor(String input) {
        if (input.startsWith("#")) {
            return 0xFF000000 | Integer.parseInt(input.substring(1), 16);
        } else if (input.startsWith("0x")) {
            return 0xFF000000 | Integer.parseInt(input.substring(2), 16);
        } else {
            return 0xFF000000 | Integer.parseInt(input, 16);
        }
    }

    private static void openEditor(File file) {
        try {
            // The OS name is matched by substring. win selects notepad, mac selects open -e, and
            // anything else uses xdg-open.
            String os = System.getProperty("os.name").toLowerCase();
            if (os.contains("win")) {
                Runtime.getRuntime().exec(new String[]{"notepad", file.getAbsolutePath()});
            } else if (os.contains("mac")) {
                Runtime.getRuntime().exec(new String[]{"open", "-e", file.getAbsolutePath()});
            } else {
                Runtime.getRuntime().exec(new String[]{"xdg-open", file.getAbsolutePath()});
            }
        } catch (IOException e) {
            // A launch failure is only printed. The command still goes on to save the style.
            e.printStackTrace();
        }
    }

    private static void showPreview(class_2168 source, String msg, int time) {
        // method_44023 returns null for sources that are not players, such as the console, and
        // these get an error.
        class_3222 player = source.method_44023();
        if (player != null) {
            // The preview always uses the info style.
            InfoTitleNetworking.sendTitle(player, msg.replace("\\n", "\n"), time, "info");
            source.method_9226(() -> class_2561.method_43470("§a预览已发送"), false);
        } else {
            source.method_9213(class_2561.method_43470("§c该命令只能由玩家执行"));
        }
    }
}
