/*
 * Holds the game's bitmaps and a cache of animation frame sets in static fields that are shared
 * across the program. Loader methods fill image fields from asset paths, and some choose the paths
 * from a game-type number. Unload methods null those fields so the images can be collected.
 * animationFrames serves frame sets by index through frameKeys into the shared cache, and counts
 * uses. When a load fails, it evicts the least-used set and retries. cache and frameKeys must be
 * set before animationFrames runs, and releaseAnimations clears them again.
 */
package unnamed;

import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.Dictionary;
import com.renderedideas.platform.Frame;
import com.renderedideas.platform.Utility;

public final class GameImages {
	
	/**
	 * Maps each frame key string to a CachedFrames entry that holds the frames and a use count.
	 * animationFrames adds and evicts entries, and releaseAnimations empties the map and nulls it.
	 */
	public static Dictionary cache;
	/**
	 * Indexed by the frame argument of animationFrames. Each entry serves both as the name passed
	 * to Frame.load and as the cache key.
	 */
	public static String[] frameKeys;
	public static int frameSlot;
	public static Bitmap plateImage;
	public static Bitmap cakeImage;
	public static Bitmap cupcakeImage;
	public static Bitmap pizzaImage;
	public static Bitmap sauceImage;
	public static Bitmap cheeseImage;
	public static Bitmap toppingImage;
	public static Bitmap eggImage;
	public static Bitmap cookieImage;

	/**
	 * Safe to call repeatedly; when cache is already null it does nothing. animationFrames must
	 * not run again until cache and frameKeys are rebuilt.
	 */
	public static void releaseAnimations() {
		if (cache == null) {
			return;
		}
		cache.table.clear();
		cache = null;
		frameKeys = null;
	}

	public static Bitmap birthdayBgImage;
	public static Bitmap showerButtonImage;
	public static Bitmap mikeButtonImage;
	public static Bitmap tshirtButtonImage;
	public static Bitmap settingButtonImage;
	public static Bitmap blowCandleButtonImage;
	public static Bitmap closeButtonImage;
	public static Bitmap hungryButtonImage;
	public static Bitmap basketBallButtonImage;

	/**
	 * A single try covers all the loads. If one Bitmap constructor throws, the fields after it
	 * keep their earlier value (null on a first load), and the stack trace is printed instead of
	 * the error reaching the caller.
	 */
	public static void loadButtonImages() {
		try {
			birthdayBgImage = new Bitmap("images/birthday/birthdayBg.png");
			settingButtonImage = new Bitmap(
					"images/buttons/setting.png");
			mikeButtonImage = new Bitmap(
					"images/buttons/mikebutton.png");
			tshirtButtonImage = new Bitmap(
					"images/buttons/tshirt.png");
			showerButtonImage = new Bitmap("images/buttons/shower.png");
			blowCandleButtonImage = new Bitmap(
					"images/buttons/blowCandle.png");
			closeButtonImage = new Bitmap(
					"images/buttons/closeButton.png");
			hungryButtonImage = new Bitmap(
					"images/buttons/hungry.png");
			basketBallButtonImage = new Bitmap(
					"images/buttons/basketBall.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the references set by loadButtonImages so the bitmaps can be collected. They must be
	 * loaded again before they are drawn.
	 */
	public static void unloadButtonImages() {
		birthdayBgImage = null;
		mikeButtonImage = null;
		settingButtonImage = null;
		tshirtButtonImage = null;
		showerButtonImage = null;
		blowCandleButtonImage = null;
		hungryButtonImage = null;
		basketBallButtonImage = null;
		closeButtonImage = null;
	}

	public static Bitmap breadImage;
	public static Bitmap readyFoodImage;

	/**
	 * gameType 1 to 10 picks a raw image and a ready image; any other value leaves both fields as
	 * they were. There is no try here, so an exception from a Bitmap constructor reaches the
	 * caller.
	 */
	public static void loadBread(int gameType) {
		switch (gameType) {
			case 1:
				breadImage = new Bitmap("images/kitchen/bread/breadHotDog");
				readyFoodImage = new Bitmap(
						"images/kitchen/readyFood/readyHotDog");

				break;
			case 2:
				breadImage = new Bitmap("images/kitchen/bread/breadBurger");
				readyFoodImage = new Bitmap(
						"images/kitchen/readyFood/readyBurger");
				break;
			case 3:
				breadImage = new Bitmap("images/kitchen/bread/breadOmlette");
				readyFoodImage = new Bitmap(
						"images/kitchen/readyFood/readyOmelleteBread");
				break;
			case 4:
				breadImage = new Bitmap("images/kitchen/bread/breadPizza");
				readyFoodImage = new Bitmap(
						"images/kitchen/readyFood/readyPizza");
				break;
			case 5:
				breadImage = new Bitmap(
						"images/kitchen/bread/BreadRoundOmellete");
				readyFoodImage = new Bitmap(
						"images/kitchen/readyFood/readyRoundOmellteBread");
				break;
			case 6:
				breadImage = new Bitmap("images/kitchen/bread/longBurger.png");
				readyFoodImage = new Bitmap(
						"images/kitchen/readyFood/readyBurgerLong");
				break;
			case 7:
				breadImage = new Bitmap("images/kitchen/nonVeg/raw/meat.png");
				readyFoodImage = new Bitmap(
						"images/kitchen/nonVeg/ready/meat.png");
				break;
			case 8:
				breadImage = new Bitmap(
						"images/kitchen/nonVeg/raw/potato.png");
				readyFoodImage = new Bitmap(
						"images/kitchen/nonVeg/ready/frenchFries.png");
				break;
			case 9:
				breadImage = new Bitmap(
						"images/kitchen/nonVeg/raw/prawns.png");
				readyFoodImage = new Bitmap(
						"images/kitchen/nonVeg/ready/prawns.png");
				break;
			case 10:
				breadImage = new Bitmap("images/kitchen/nonVeg/raw/fish.png");
				readyFoodImage = new Bitmap(
						"images/kitchen/nonVeg/ready/fish.png");
				break;
			default:
				break;
		}
	}

	public static Bitmap stuffingImage;

	/**
	 * Types 3 and 5 share the same stuffing image. Types 7 to 10, which loadBread does handle, and
	 * any other value leave stuffingImage unchanged.
	 */
	public static void loadStuffing(int gameType) {
		switch (gameType) {
			case 1:
				stuffingImage = new Bitmap(
						"images/kitchen/stuffings/hotdog.png");
				break;
			case 2:
				stuffingImage = new Bitmap(
						"images/kitchen/stuffings/mashroom.png");
				break;
			case 3:
				stuffingImage = new Bitmap(
						"images/kitchen/stuffings/omellete.png");
				break;
			case 4:
				stuffingImage = new Bitmap(
						"images/kitchen/stuffings/olives.png");
				break;
			case 5:
				stuffingImage = new Bitmap(
						"images/kitchen/stuffings/omellete.png");
				break;
			case 6:
				stuffingImage = new Bitmap(
						"images/kitchen/stuffings/cabbage.png");
				break;
			default:
				break;
		}
	}

	public static Bitmap stuffingToppingImage;

	/**
	 * A result of 0 to 4 replaces stuffingToppingImage with one of five toppings, and any other
	 * value leaves it as it was. The index is returned either way so the caller can tell which
	 * topping is showing.
	 */
	public static int loadRandomTopping() {
		int result = Utility.randomInt(5);
		switch (result) {
			case 0:
				stuffingToppingImage = new Bitmap(
						"images/kitchen/stuffings/meat.png");
				break;
			case 1:
				stuffingToppingImage = new Bitmap(
						"images/kitchen/stuffings/leaves.png");
				break;
			case 2:
				stuffingToppingImage = new Bitmap(
						"images/kitchen/stuffings/cheese.png");
				break;
			case 3:
				stuffingToppingImage = new Bitmap(
						"images/kitchen/stuffings/onions.png");
				break;
			case 4:
				stuffingToppingImage = new Bitmap(
						"images/kitchen/stuffings/tomato.png");
				break;
			default:
				break;
		}
		return result;
	}

	public static Bitmap towelImage;
	public static Bitmap soapImage;
	public static Bitmap bucketImage;
	public static Bitmap giftImage;
	public static Bitmap ribbonImage;
	public static Bitmap hatImage;
	public static Bitmap cakeCandleImage;
	
	
	public static Bitmap shirtImage;

	public static Bitmap[] breadImages;
	public static Bitmap spoonImage;
	public static Bitmap forkImage;
	public static Bitmap plateImage2;
	public static Bitmap[] cutleryImages;

	public static Bitmap bowlImage;
	public static Bitmap mixingSpoonImage;
	public static Bitmap flourImage;
	public static Bitmap bakingTrayImage;
	public static Bitmap[] decorImages;

	public static Frame[] frameSets;

	/**
	 * Returns the cached frame set for frameKeys[frame] and bumps its useCount, so a frequently
	 * requested set survives eviction longer. Precondition: cache and frameKeys are non-null;
	 * after releaseAnimations() this throws a NullPointerException.
	 */
	public static Frame[] animationFrames(int frame) {
		if (cache.get(frameKeys[frame]) != null) {
			CachedFrames cachedFrames = (CachedFrames) cache.get(frameKeys[frame]);
			cachedFrames.useCount++;
			return cachedFrames.frames;
		}
		// Each failed load evicts one cached set and tries again. The loop ends either on a
		// successful load or when the cache has nothing left to evict.
		while (true) {
			try {
				// Free memory is sampled before the load so that the printed difference estimates
				// how much the new frames took.
				long freeMem = Runtime.getRuntime().freeMemory();
				Frame[] frames = Frame.load(frameKeys[frame]);
				// A new entry starts at a use count of 1, so it ranks among the least used sets if
				// another eviction follows soon.
				cache.put(frameKeys[frame],
						new CachedFrames(
								frames,
								1));
				System.out.println("Loaded: " + frameKeys[frame]);
				System.out.println("Used :" + (freeMem - Runtime.getRuntime().freeMemory()));
				return frames;
			} catch (Throwable e) {
				// Out of memory: evict the least used frame set and try again
				System.out.println("Memory full, trying to replace player states" + cache.keys().length);
				// Only a strictly smaller count replaces the pick. With counts 3, 1, 1, the first
				// key with count 1 in keys() order is evicted.
				int minUse = 99999999;
				String minString = null;
				Object[] keyset = cache.keys();
				for (int i = 0; i < keyset.length; ++i) {
					CachedFrames current = (CachedFrames) cache.get(keyset[i]);
					if (current.useCount < minUse) {
						minUse = current.useCount;
						minString = (String) keyset[i];
					}
				}
				// An empty cache leaves nothing to free, so the method gives up and returns null;
				// callers must handle a null result.
				if (minString == null) {
					System.out.println("COULD NOT LOAD PLAYER FRAMES(PLAYER DICTIONARY ALREADY EMPTY)");
					return null;
				}
				long freeMem = Runtime.getRuntime().freeMemory();
				CachedFrames cachedFrames = (CachedFrames) cache.table.remove(minString);
				// The cat's animation may still hold the evicted array. Clearing that slot keeps
				// the array from being reachable there when System.gc runs. Only the first
				// matching slot is cleared, because of the break.
				for (int i = 0; i < Cat.instance.animation.frames.length; ++i) {
					if (Cat.instance.animation.frames[i] == cachedFrames.frames) {
						Cat.instance.animation.frames[i] = null;
						break;
					}
				}
				// Requests a collection before the retry so the memory from the evicted set is
				// likely free for Frame.load.
				System.gc();
				System.out.println("Freed :" + (freeMem - Runtime.getRuntime().freeMemory()));
			}
		}
	}

	public static Bitmap sceneImage1;
	public static Bitmap sceneImage2;
	public static Bitmap sceneImage3;
	public static Bitmap sceneImage4;
	public static Bitmap sceneImage5;
	public static Bitmap sceneImage6;
	public static Bitmap sceneImage7;
	public static Bitmap sceneImage8;
	public static Bitmap sceneImage9;
	public static Bitmap sceneImage10;
	public static Bitmap sceneImage11;
	public static Bitmap sceneImage12;
	public static Bitmap sceneImage13;
	public static Bitmap sceneImage14;
	public static Bitmap sceneImage15;
	public static Bitmap sceneImage16;
	public static Bitmap sceneImage17;
	public static Bitmap sceneImage18;
	public static Bitmap sceneImage19;
	public static Bitmap sceneImage20;
	public static Bitmap sceneImage21;
	public static Bitmap sceneImage22;
	public static Bitmap sceneImage23;
	public static Bitmap sceneImage24;
	public static Bitmap sceneImage25;
	public static Bitmap sceneImage26;
	public static Bitmap sceneImage27;
	public static Bitmap sceneImage28;
	public static Bitmap sceneImage29;
	public static Bitmap sceneImage30;
	public static Bitmap sceneImage31;
	public static Bitmap sceneImage32;
	public static Bitmap sceneImage33;
	public static Bitmap sceneImage34;
	public static Bitmap sceneImage35;
	public static Bitmap sceneImage36;
	public static Bitmap sceneImage37;
	public static Bitmap sceneImage38;
	public static Bitmap sceneImage39;
	public static Bitmap sceneImage40;
	public static Bitmap sceneImage41;
	public static Bitmap sceneImage42;
	public static Bitmap sceneImage43;

	// The rooms' images, loaded and cleared by PetCareScene; clothesImage passes each ClothesItem its
	// image, grillImage is the kitchen's cloud and hangerImage the clothes' home marker.
	public static Bitmap backButtonImage;
	public static Bitmap balloonBurst1Image;
	public static Bitmap balloonBurst2Image;
	public static Bitmap balloonImage;
	public static Bitmap balloonsButtonImage;
	public static Bitmap basketBallNetImage;
	public static Bitmap bathTubFrontImage;
	public static Bitmap bathTubImage;
	public static Bitmap bathroomBackground;
	public static Bitmap bedroomBackground;
	public static Bitmap bedroomOverlayImage;
	public static Bitmap birthdayBackButtonImage;
	public static Bitmap birthdayBackground;
	public static Bitmap birthdayOverlayImage;
	public static Bitmap birthdayTableImage;
	public static Bitmap blowHeavyCandleButtonImage;
	public static Bitmap bottleImage;
	public static Bitmap bowlingBottlesButtonImage;
	public static Bitmap boxImage;
	public static Bitmap brushButtonImage;
	public static Bitmap brushImage;
	public static Bitmap bubbleImage;
	public static Bitmap cakePatch1Image;
	public static Bitmap cakePatch2Image;
	public static Bitmap cakePatch3Image;
	public static Bitmap candleImage;
	public static Bitmap chairImage;
	public static Bitmap clothesImage;
	public static Bitmap cupImage;
	public static Bitmap dotImage;
	public static Bitmap flame1Image;
	public static Bitmap flame2Image;
	public static Bitmap footBallButtonImage;
	public static Bitmap frameImage;
	public static Bitmap giftsImage;
	public static Bitmap grayPanelImage;
	public static Bitmap grillImage;
	public static Bitmap hangerImage;
	public static Bitmap kitchenBackground;
	public static Bitmap kitchenDoorImage;
	public static Bitmap kitchenTableImage;
	public static Bitmap lidImage;
	public static Bitmap mirrorImage;
	public static Bitmap ovenImage;
	public static Bitmap partyFlagsImage;
	public static Bitmap photoButtonImage;
	public static Bitmap pictureImage;
	public static Bitmap playBackground;
	public static Bitmap repeatButtonImage;
	public static Bitmap scoreBoardImage;
	public static Bitmap shampooButtonImage;
	public static Bitmap shampooDropImage;
	public static Bitmap shampooImage;
	public static Bitmap shampooTiltImage;
	public static Bitmap showerImage;
	public static Bitmap singlePlateImage;
	public static Bitmap skittlesImage;
	public static Bitmap soapButtonImage;
	public static Bitmap timerImage;
	public static Bitmap tubBubblesImage;
	public static Bitmap whiskImage;
	public static Bitmap yesButtonImage;
	public static Bitmap[] brushFrames;
	public static Bitmap[] shampooFrames;
	public static Bitmap[] soapFrames;
	/** The width of the menu's buttons, which sets the rooms' layout. */
	public static int buttonSize;
}
