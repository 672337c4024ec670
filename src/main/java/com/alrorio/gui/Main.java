/*
 * JavaFX entry point for the device customizer window. It loads /view.fxml, replaces the stage
 * icons with icon256.png from the classpath, and sets size limits and a title. Close requests are
 * consumed and passed to the controller's onExit, so closing the window does not end the app by
 * itself.
 */
package com.alrorio.gui;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class Main extends Application {
	@Override
	public void start(Stage primaryStage) throws Exception {
		System.setProperty("java.library.path", ".");
		FXMLLoader loader = new FXMLLoader(getClass().getResource("/view.fxml"));
		Parent root = loader.load();

		// Clearing first leaves the loaded image as the only window icon.
		primaryStage.getIcons().clear();
		primaryStage.getIcons().add(new Image(getClass().getClassLoader().getResourceAsStream("icon256.png")));

		primaryStage.minWidthProperty().set(400);
		primaryStage.minHeightProperty().set(300);
		primaryStage.setTitle("DMA device customizer");
		primaryStage.setScene(new Scene(root, 800, 700));

		Controller controller = loader.getController();
		primaryStage.setOnCloseRequest((WindowEvent event) -> {
			event.consume();
			// The null argument stands in for the ActionEvent a menu item would pass.
			controller.onExit(null);
		});

		primaryStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
