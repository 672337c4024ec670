/*
 * JavaFX entry point for the schema creator window: it loads /creator.fxml, sets the stage's size
 * limits and title, and sends window-close requests to the FXML controller's onExit.
 */
package com.alrorio.creatorgui;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class Main extends Application {
	@Override
	public void start(Stage primaryStage) throws Exception {
		FXMLLoader loader = new FXMLLoader(getClass().getResource("/creator.fxml"));
		Parent root = loader.load();

		primaryStage.minWidthProperty().set(400);
		primaryStage.minHeightProperty().set(300);
		primaryStage.setTitle("DMA schema creator");
		primaryStage.setScene(new Scene(root, 1200, 700));

		// getController is only filled once load() has run, so this must follow it.
		Controller controller = loader.getController();
		primaryStage.setOnCloseRequest((WindowEvent event) -> {
			// Consuming the close request keeps the window open unless onExit closes it.
			event.consume();
			controller.onExit(null);
		});
        
		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
