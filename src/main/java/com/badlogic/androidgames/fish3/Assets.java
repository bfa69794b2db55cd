/*
 * Holds every texture, texture region, model, sound and the music in static fields, so any class
 * can draw or play them without being handed references. load must run first: it builds all of
 * them and fills four pairs of lists that keep each creature's textures and models in numbered
 * order. reload later reloads only the textures, by walking those lists and the single-texture
 * fields, and restarts the music. playSound plays a sound only while Settings.soundEnabled is set.
 * Until load runs every field is null, so reload would throw a NullPointerException at its first
 * line.
 */
package com.badlogic.androidgames.fish3;

import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;
import com.badlogic.androidgames.framework.gl.Font;
import com.badlogic.androidgames.framework.gl.ObjLoader;
import com.badlogic.androidgames.framework.gl.Texture;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.gl.Vertices3;
import com.badlogic.androidgames.framework.impl.GLGame;

import java.util.ArrayList;
import java.util.List;

public class Assets {
    /**
     * Atlas that the font and every region below except gamebackgroundRegion are built from.
     * reload calls reload on this same object instead of creating a new one, so the regions made
     * from it in load are never rebuilt.
     */
    public static Texture items;
    public static TextureRegion mainbackgroundRegion;
    public static TextureRegion logoRegion;
    public static TextureRegion playRegion;
    public static TextureRegion resumeRegion;
    public static TextureRegion quitRegion;
    public static TextureRegion settingsRegion;
    public static TextureRegion gamebackgroundRegion;
    public static TextureRegion backRegion;
    public static TextureRegion pauseRegion;
    public static TextureRegion gameOverRegion;
    public static TextureRegion soundRegion;
    public static TextureRegion soundEnabledRegion;
    public static TextureRegion finishRegion;
    public static Font font;

    /**
     * Four acaleph textures and models, which load also puts in acalephTextures and acalephs at
     * indices 0 to 3.
     */
    public static Texture acalephTexture1;
    public static Texture acalephTexture2;
    public static Texture acalephTexture3;
    public static Texture acalephTexture4;
    public static Vertices3 acalephModel1;
    public static Vertices3 acalephModel2;
    public static Vertices3 acalephModel3;
    public static Vertices3 acalephModel4;

    /**
     * Thirteen amp textures and models, which load also puts in ampTextures and amps at indices 0
     * to 12.
     */
    public static Texture ampTexture1;
    public static Texture ampTexture2;
    public static Texture ampTexture3;
    public static Texture ampTexture4;
    public static Texture ampTexture5;
    public static Texture ampTexture6;
    public static Texture ampTexture7;
    public static Texture ampTexture8;
    public static Texture ampTexture9;
    public static Texture ampTexture10;
    public static Texture ampTexture11;
    public static Texture ampTexture12;
    public static Texture ampTexture13;
    public static Vertices3 ampModel1;
    public static Vertices3 ampModel2;
    public static Vertices3 ampModel3;
    public static Vertices3 ampModel4;
    public static Vertices3 ampModel5;
    public static Vertices3 ampModel6;
    public static Vertices3 ampModel7;
    public static Vertices3 ampModel8;
    public static Vertices3 ampModel9;
    public static Vertices3 ampModel10;
    public static Vertices3 ampModel11;
    public static Vertices3 ampModel12;
    public static Vertices3 ampModel13;

    /**
     * Seventeen shark textures and models, which load also puts in sharkTextures and sharks at
     * indices 0 to 16.
     */
    public static Texture sharkTexture1;
    public static Texture sharkTexture2;
    public static Texture sharkTexture3;
    public static Texture sharkTexture4;
    public static Texture sharkTexture5;
    public static Texture sharkTexture6;
    public static Texture sharkTexture7;
    public static Texture sharkTexture8;
    public static Texture sharkTexture9;
    public static Texture sharkTexture10;
    public static Texture sharkTexture11;
    public static Texture sharkTexture12;
    public static Texture sharkTexture13;
    public static Texture sharkTexture14;
    public static Texture sharkTexture15;
    public static Texture sharkTexture16;
    public static Texture sharkTexture17;
    public static Vertices3 sharkModel1;
    public static Vertices3 sharkModel2;
    public static Vertices3 sharkModel3;
    public static Vertices3 sharkModel4;
    public static Vertices3 sharkModel5;
    public static Vertices3 sharkModel6;
    public static Vertices3 sharkModel7;
    public static Vertices3 sharkModel8;
    public static Vertices3 sharkModel9;
    public static Vertices3 sharkModel10;
    public static Vertices3 sharkModel11;
    public static Vertices3 sharkModel12;
    public static Vertices3 sharkModel13;
    public static Vertices3 sharkModel14;
    public static Vertices3 sharkModel15;
    public static Vertices3 sharkModel16;
    public static Vertices3 sharkModel17;

    /**
     * Seven turtle textures and models, which load also puts in turtleTextures and turtles at
     * indices 0 to 6.
     */
    public static Texture turtleTexture1;
    public static Texture turtleTexture2;
    public static Texture turtleTexture3;
    public static Texture turtleTexture4;
    public static Texture turtleTexture5;
    public static Texture turtleTexture6;
    public static Texture turtleTexture7;
    public static Vertices3 turtleModel1;
    public static Vertices3 turtleModel2;
    public static Vertices3 turtleModel3;
    public static Vertices3 turtleModel4;
    public static Vertices3 turtleModel5;
    public static Vertices3 turtleModel6;
    public static Vertices3 turtleModel7;

    /**
     * The mine, the second mine and background01 each have one texture and one model. They stay
     * out of the lists, and reload handles their textures one by one.
     */
    public static Texture mineTexture;
    public static Vertices3 mineModel;

    public static Texture mine02Texture;
    public static Vertices3 mine02Model;

    public static Texture background01Texture;
    public static Vertices3 background01Model;

    /**
     * Second atlas; among the regions here, only gamebackgroundRegion is cut from it.
     */
    public static Texture background;

    /**
     * Package-private lists that let code pick a creature's texture and model by index instead of
     * by field name. After load each texture list is as long as its model list, which the loops in
     * reload rely on.
     */
    static List<Texture> sharkTextures = new ArrayList<Texture>();
    static List<Vertices3> sharks = new ArrayList<Vertices3>();

    static List<Texture> ampTextures = new ArrayList<Texture>();
    static List<Vertices3> amps = new ArrayList<Vertices3>();

    static List<Texture> turtleTextures = new ArrayList<Texture>();
    static List<Vertices3> turtles = new ArrayList<Vertices3>();

    static List<Texture> acalephTextures = new ArrayList<Texture>();
    static List<Vertices3> acalephs = new ArrayList<Vertices3>();

    /**
     * Created once per load; reload does not recreate these sounds.
     */
    public static Sound explodeSound;

    public static Sound eat01Sound;
    public static Sound eat02Sound;
    public static Sound eat03Sound;

    public static Sound clickSound;
    public static Sound missSound;
    /**
     * A single looping stream, created in load, which reload only starts again.
     */
    public static Music music;

    /**
     * Creates every texture, model, sound and the music, and stores them in static fields. Each
     * numbered texture and model is also appended to its list, so index i holds file number i+1
     * (shark01 is at index 0). A texture list and its model list therefore line up index for
     * index. The lists are cleared first: a second call comes from a new activity, whose GL
     * context cannot use the textures and models of the one before.
     */
    public static void load(GLGame game) {
        // Without these clears, a second load would append after the old entries: sharks would
        // hold 34 models, and index 0 would still be the first load's shark01.
        sharkTextures.clear();
        sharks.clear();
        ampTextures.clear();
        amps.clear();
        turtleTextures.clear();
        turtles.clear();
        acalephTextures.clear();
        acalephs.clear();
        // Both atlases are created first because every region and the font below are built from
        // them.
        items = new Texture(game, "items.png", true);
        background = new Texture(game, "background.png", true);
        logoRegion = new TextureRegion(items, 0, 640, 512, 256);
        mainbackgroundRegion = new TextureRegion(items, 0, 0, 800, 480);
        // This is the only region taken from background rather than items, so reload has to reload
        // both atlases for every region to draw again.
        gamebackgroundRegion = new TextureRegion(background, 0, 480, 800, 480);
        playRegion = new TextureRegion(items, 0, 896, 160, 64);
        settingsRegion = new TextureRegion(items, 0, 960, 160, 64);
        gameOverRegion = new TextureRegion(items, 320, 896, 160, 128);
        resumeRegion = new TextureRegion(items, 160, 896, 160, 64);
        quitRegion = new TextureRegion(items, 160, 960, 160, 64);
        soundRegion = new TextureRegion(items, 480, 896, 128, 128);
        soundEnabledRegion = new TextureRegion(items, 608, 896, 128, 128);
        backRegion = new TextureRegion(items, 736, 896, 128, 64);
        pauseRegion = new TextureRegion(items, 736, 960, 128, 64);
        finishRegion = new TextureRegion(items, 864, 896, 160, 128);
        // The font is built on items as well, so reload has no separate font step.
        font = new Font(items, 0, 480, 16, 20, 25);

        // shark
        sharkTexture1 = new Texture(game, "shark01.png", true);
        sharkTexture2 = new Texture(game, "shark02.png", true);
        sharkTexture3 = new Texture(game, "shark03.png", true);
        sharkTexture4 = new Texture(game, "shark04.png", true);
        sharkTexture5 = new Texture(game, "shark05.png", true);
        sharkTexture6 = new Texture(game, "shark06.png", true);
        sharkTexture7 = new Texture(game, "shark07.png", true);
        sharkTexture8 = new Texture(game, "shark08.png", true);
        sharkTexture9 = new Texture(game, "shark09.png", true);
        sharkTexture10 = new Texture(game, "shark10.png", true);
        sharkTexture11 = new Texture(game, "shark11.png", true);
        sharkTexture12 = new Texture(game, "shark12.png", true);
        sharkTexture13 = new Texture(game, "shark13.png", true);
        sharkTexture14 = new Texture(game, "shark14.png", true);
        sharkTexture15 = new Texture(game, "shark15.png", true);
        sharkTexture16 = new Texture(game, "shark16.png", true);
        sharkTexture17 = new Texture(game, "shark17.png", true);

        // Add order sets list position: sharkTexture1 lands at index 0 and sharkTexture17 at index
        // 16.
        sharkTextures.add(sharkTexture1);
        sharkTextures.add(sharkTexture2);
        sharkTextures.add(sharkTexture3);
        sharkTextures.add(sharkTexture4);
        sharkTextures.add(sharkTexture5);
        sharkTextures.add(sharkTexture6);
        sharkTextures.add(sharkTexture7);
        sharkTextures.add(sharkTexture8);
        sharkTextures.add(sharkTexture9);
        sharkTextures.add(sharkTexture10);
        sharkTextures.add(sharkTexture11);
        sharkTextures.add(sharkTexture12);
        sharkTextures.add(sharkTexture13);
        sharkTextures.add(sharkTexture14);
        sharkTextures.add(sharkTexture15);
        sharkTextures.add(sharkTexture16);
        sharkTextures.add(sharkTexture17);

        // The models use the same numbering, so sharks.get(i) is the model for
        // sharkTextures.get(i). Reordering either block would pair a model with the wrong texture.
        sharkModel1 = ObjLoader.load(game, "shark01.obj");
        sharkModel2 = ObjLoader.load(game, "shark02.obj");
        sharkModel3 = ObjLoader.load(game, "shark03.obj");
        sharkModel4 = ObjLoader.load(game, "shark04.obj");
        sharkModel5 = ObjLoader.load(game, "shark05.obj");
        sharkModel6 = ObjLoader.load(game, "shark06.obj");
        sharkModel7 = ObjLoader.load(game, "shark07.obj");
        sharkModel8 = ObjLoader.load(game, "shark08.obj");
        sharkModel9 = ObjLoader.load(game, "shark09.obj");
        sharkModel10 = ObjLoader.load(game, "shark10.obj");
        sharkModel11 = ObjLoader.load(game, "shark11.obj");
        sharkModel12 = ObjLoader.load(game, "shark12.obj");
        sharkModel13 = ObjLoader.load(game, "shark13.obj");
        sharkModel14 = ObjLoader.load(game, "shark14.obj");
        sharkModel15 = ObjLoader.load(game, "shark15.obj");
        sharkModel16 = ObjLoader.load(game, "shark16.obj");
        sharkModel17 = ObjLoader.load(game, "shark17.obj");

        sharks.add(sharkModel1);
        sharks.add(sharkModel2);
        sharks.add(sharkModel3);
        sharks.add(sharkModel4);
        sharks.add(sharkModel5);
        sharks.add(sharkModel6);
        sharks.add(sharkModel7);
        sharks.add(sharkModel8);
        sharks.add(sharkModel9);
        sharks.add(sharkModel10);
        sharks.add(sharkModel11);
        sharks.add(sharkModel12);
        sharks.add(sharkModel13);
        sharks.add(sharkModel14);
        sharks.add(sharkModel15);
        sharks.add(sharkModel16);
        sharks.add(sharkModel17);

        // amp
        ampTexture1 = new Texture(game, "amp01.png", true);
        ampTexture2 = new Texture(game, "amp02.png", true);
        ampTexture3 = new Texture(game, "amp03.png", true);
        ampTexture4 = new Texture(game, "amp04.png", true);
        ampTexture5 = new Texture(game, "amp05.png", true);
        ampTexture6 = new Texture(game, "amp06.png", true);
        ampTexture7 = new Texture(game, "amp07.png", true);
        ampTexture8 = new Texture(game, "amp08.png", true);
        ampTexture9 = new Texture(game, "amp09.png", true);
        ampTexture10 = new Texture(game, "amp10.png", true);
        ampTexture11 = new Texture(game, "amp11.png", true);
        ampTexture12 = new Texture(game, "amp12.png", true);
        ampTexture13 = new Texture(game, "amp13.png", true);

        // Thirteen entries, indices 0 to 12, added in file-number order like the shark textures.
        ampTextures.add(ampTexture1);
        ampTextures.add(ampTexture2);
        ampTextures.add(ampTexture3);
        ampTextures.add(ampTexture4);
        ampTextures.add(ampTexture5);
        ampTextures.add(ampTexture6);
        ampTextures.add(ampTexture7);
        ampTextures.add(ampTexture8);
        ampTextures.add(ampTexture9);
        ampTextures.add(ampTexture10);
        ampTextures.add(ampTexture11);
        ampTextures.add(ampTexture12);
        ampTextures.add(ampTexture13);

        // Same pairing rule as the sharks: amps.get(i) must match ampTextures.get(i).
        ampModel1 = ObjLoader.load(game, "amp01.obj");
        ampModel2 = ObjLoader.load(game, "amp02.obj");
        ampModel3 = ObjLoader.load(game, "amp03.obj");
        ampModel4 = ObjLoader.load(game, "amp04.obj");
        ampModel5 = ObjLoader.load(game, "amp05.obj");
        ampModel6 = ObjLoader.load(game, "amp06.obj");
        ampModel7 = ObjLoader.load(game, "amp07.obj");
        ampModel8 = ObjLoader.load(game, "amp08.obj");
        ampModel9 = ObjLoader.load(game, "amp09.obj");
        ampModel10 = ObjLoader.load(game, "amp10.obj");
        ampModel11 = ObjLoader.load(game, "amp11.obj");
        ampModel12 = ObjLoader.load(game, "amp12.obj");
        ampModel13 = ObjLoader.load(game, "amp13.obj");

        amps.add(ampModel1);
        amps.add(ampModel2);
        amps.add(ampModel3);
        amps.add(ampModel4);
        amps.add(ampModel5);
        amps.add(ampModel6);
        amps.add(ampModel7);
        amps.add(ampModel8);
        amps.add(ampModel9);
        amps.add(ampModel10);
        amps.add(ampModel11);
        amps.add(ampModel12);
        amps.add(ampModel13);

        // turtle
        turtleTexture1 = new Texture(game, "turtle01.png", true);
        turtleTexture2 = new Texture(game, "turtle02.png", true);
        turtleTexture3 = new Texture(game, "turtle03.png", true);
        turtleTexture4 = new Texture(game, "turtle04.png", true);
        turtleTexture5 = new Texture(game, "turtle05.png", true);
        turtleTexture6 = new Texture(game, "turtle06.png", true);
        turtleTexture7 = new Texture(game, "turtle07.png", true);

        // Seven entries, indices 0 to 6, in the same texture-then-model order as the other
        // creatures.
        turtleTextures.add(turtleTexture1);
        turtleTextures.add(turtleTexture2);
        turtleTextures.add(turtleTexture3);
        turtleTextures.add(turtleTexture4);
        turtleTextures.add(turtleTexture5);
        turtleTextures.add(turtleTexture6);
        turtleTextures.add(turtleTexture7);

        turtleModel1 = ObjLoader.load(game, "turtle01.obj");
        turtleModel2 = ObjLoader.load(game, "turtle02.obj");
        turtleModel3 = ObjLoader.load(game, "turtle03.obj");
        turtleModel4 = ObjLoader.load(game, "turtle04.obj");
        turtleModel5 = ObjLoader.load(game, "turtle05.obj");
        turtleModel6 = ObjLoader.load(game, "turtle06.obj");
        turtleModel7 = ObjLoader.load(game, "turtle07.obj");

        turtles.add(turtleModel1);
        turtles.add(turtleModel2);
        turtles.add(turtleModel3);
        turtles.add(turtleModel4);
        turtles.add(turtleModel5);
        turtles.add(turtleModel6);
        turtles.add(turtleModel7);

        // acaleph
        acalephTexture1 = new Texture(game, "acaleph01.png", true);
        acalephTexture2 = new Texture(game, "acaleph02.png", true);
        acalephTexture3 = new Texture(game, "acaleph03.png", true);
        acalephTexture4 = new Texture(game, "acaleph04.png", true);

        // Four entries, indices 0 to 3, paired with acalephs below by index.
        acalephTextures.add(acalephTexture1);
        acalephTextures.add(acalephTexture2);
        acalephTextures.add(acalephTexture3);
        acalephTextures.add(acalephTexture4);

        acalephModel1 = ObjLoader.load(game, "acaleph01.obj");
        acalephModel2 = ObjLoader.load(game, "acaleph02.obj");
        acalephModel3 = ObjLoader.load(game, "acaleph03.obj");
        acalephModel4 = ObjLoader.load(game, "acaleph04.obj");

        acalephs.add(acalephModel1);
        acalephs.add(acalephModel2);
        acalephs.add(acalephModel3);
        acalephs.add(acalephModel4);

        // mine
        mineTexture = new Texture(game, "mine.png", true);
        // Each single object is loaded as one texture and one model field, with no list entry.
        mineModel = ObjLoader.load(game, "mine.obj");

        // mine02
        mine02Texture = new Texture(game, "mine02.png", true);
        mine02Model = ObjLoader.load(game, "mine02.obj");

        // background01
        background01Texture = new Texture(game, "background01.png", true);
        background01Model = ObjLoader.load(game, "background01.obj");

        // Sounds are created on every load. reload leaves them alone and handles only the textures
        // and music playback.
        explodeSound = game.getAudio().newSound("explode.ogg");
        eat01Sound = game.getAudio().newSound("eat01.ogg");
        eat02Sound = game.getAudio().newSound("eat02.ogg");
        eat03Sound = game.getAudio().newSound("eat03.ogg");
        clickSound = game.getAudio().newSound("click.ogg");
        missSound = game.getAudio().newSound("miss.ogg");

        // A new music stream is made each time load runs, set to repeat and to volume 0.5f.
        music = game.getAudio().newMusic("music.ogg");
        music.setLooping(true);
        music.setVolume(0.5f);
        // When sound is off the music is created but stays silent until a later call plays it,
        // such as reload after sound has been turned on.
        if (Settings.soundEnabled)
            music.play();
    }

    /**
     * Reloads every texture built by load in place, so all references to them stay the same
     * objects. The two atlases come first, then each numbered creature texture, then the three
     * single textures. Models are not reloaded. This must follow load, since before that items is
     * null.
     */
    public static void reload() {
        items.reload();
        background.reload();

        // Each loop takes its count from the model list but indexes the texture list. That works
        // because load fills both lists of a pair to the same length, for example 17 sharks and 17
        // shark textures.
        int len = sharks.size();
        for (int i = 0; i < len; i++) {
            sharkTextures.get(i).reload();
        }
        // Thirteen amp textures, indices 0 to 12, by the same length rule.
        len = amps.size();
        for (int i = 0; i < len; i++) {
            ampTextures.get(i).reload();
        }
        len = turtles.size();
        for (int i = 0; i < len; i++) {
            turtleTextures.get(i).reload();
        }
        len = acalephs.size();
        for (int i = 0; i < len; i++) {
            acalephTextures.get(i).reload();
        }

        // These three textures are not in any list, so each one is reloaded by name.
        mineTexture.reload();
        mine02Texture.reload();
        background01Texture.reload();
        // Restarts the music only when sound is enabled, as load does.
        if (Settings.soundEnabled)
            music.play();
    }

    /**
     * Reads Settings.soundEnabled on every call, so turning sound off silences every later call at
     * once. When sound is off, sound is never touched, so even a null passes without error.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEnabled)
            sound.play(1);
    }
}
