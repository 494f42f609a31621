/* Stand-in for the Cocos2d-x engine's native library libgame.so, which Supergirl loads: nothing runs natively here. */
void game_stand_in(void) {}
